// Stand-in for the MSA bun miitmdid OAID SDK (not served on Maven Central): the answer to InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
