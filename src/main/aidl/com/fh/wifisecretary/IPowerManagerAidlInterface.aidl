// What the background service hands out through WifiApplication.getManagerAidlInterface(): screens add and remove
// their battery callbacks at the service's power receiver.
package com.fh.wifisecretary;

import com.fh.wifisecretary.IPowerChangeAidlInterface;

interface IPowerManagerAidlInterface {
    void addIPowerChangeAidlInterface(IPowerChangeAidlInterface callback);
    void removeIPowerChangeAidlInterface(IPowerChangeAidlInterface callback);
}
