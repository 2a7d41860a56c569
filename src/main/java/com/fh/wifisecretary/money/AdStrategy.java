/*
 * Process-wide singleton that exposes ad state as observable LiveData and hands out ad entries
 * from a list in rotation; setAdList must run before getCurrentAd.
 */
package com.fh.wifisecretary.money;

import androidx.lifecycle.MutableLiveData;

import com.fh.wifisecretary.money.state.AdState;

import java.util.ArrayList;
import java.util.List;

public class AdStrategy {
    private MutableLiveData<AdState> adStateLiveData;
    private static AdStrategy adStrategy;
    private List<String> adList;
    private int currentAdPosition = 0;

    public static AdStrategy getInstance(){
        if(adStrategy == null){
            adStrategy = new AdStrategy();
        }
        return adStrategy;
    }

    private AdStrategy(){ }

    /**
     * Creates the LiveData on first call and seeds it with normal; if setAdState ran first, its
     * value is kept instead.
     */
    public MutableLiveData<AdState> getAdState() {
        if(adStateLiveData == null){
            adStateLiveData = new MutableLiveData<>();
            adStateLiveData.setValue(AdState.normal);
        }
        return adStateLiveData;
    }

    public void setAdState(AdState adState) {
        if(adStateLiveData == null){
            adStateLiveData = new MutableLiveData<>();
        }
        adStateLiveData.setValue(adState);
    }

    /**
     * Appends rather than replaces, so repeated calls keep earlier entries and any duplicates.
     */
    public void setAdList(List<String> adList) {
        if(this.adList == null){
            this.adList = new ArrayList<>();
        }
        this.adList.addAll(adList);
    }

    /**
     * Returns the entry at the current index, then advances the index and wraps it to 0 at the
     * end: with three ads, calls return items 0, 1, 2, 0. An empty list yields an empty string.
     */
    public String getCurrentAd(){
        String currentAd = "";
        for(int i = 0; i < adList.size(); i++){
            if(i == currentAdPosition){
                currentAd = adList.get(i);
            }
        }
        currentAdPosition++;
        if(currentAdPosition >= adList.size()){
            currentAdPosition = 0;
        }
        return currentAd;
    }
}
