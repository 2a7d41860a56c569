// Battery news from the service's power receiver to a screen (the charging screen).
package com.fh.wifisecretary;

interface IPowerChangeAidlInterface {
    // timing: hours for a full charge at the current plug; percent: the charge, 0..1.
    void onPowerChange(double timing, float percent);
    // power: whether a charger is connected.
    void onConnectChange(boolean power);
}
