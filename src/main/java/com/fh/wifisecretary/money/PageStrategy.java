/*
 * Process-wide singleton that remembers the name of the page a flow started from; setPageName
 * stores it and getFromPage returns it, or null until it is first set.
 */
package com.fh.wifisecretary.money;

public class PageStrategy {
    private static PageStrategy instance;

    public static PageStrategy getInstance(){
        if(instance == null){
            instance = new PageStrategy();
        }
        return instance;
    }

    private PageStrategy(){

    }

    private String fromPage;

    public String getFromPage() {
        return fromPage;
    }

    public void setPageName(String fromPage) {
        this.fromPage = fromPage;
    }
}
