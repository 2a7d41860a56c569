// The power receiver's question to the service: is the charging screen switched on?
package com.fh.wifisecretary;

interface ISwitchAidlInterface {
    boolean isPowerShowOpen();
}
