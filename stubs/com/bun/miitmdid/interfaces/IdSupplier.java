// Stand-in for the MSA bun miitmdid OAID SDK (not served on Maven Central): the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
