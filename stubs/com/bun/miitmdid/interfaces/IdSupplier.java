// Stand-in for the MSA OAID SDK (miitmdid, not served on Maven Central): the device ids it hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
