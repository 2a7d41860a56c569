/*
 * Process-wide holder for which feature an ad is being shown for: one lazily created instance
 * keeps the last value set, which is null until setAdFrom is first called.
 */
package com.fh.wifisecretary.money;

public class AdFromStrategy {
    private static AdFromStrategy instance;

    public static AdFromStrategy getInstance(){
        if(instance == null){
            instance = new AdFromStrategy();
        }
        return instance;
    }

    private AdFromStrategy(){ }

    public enum  AdFrom{
        sign,task,doublePage,advancedSigned
    }

    private AdFrom adFrom;

    public AdFrom getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(AdFrom adFrom) {
        this.adFrom = adFrom;
    }
}
