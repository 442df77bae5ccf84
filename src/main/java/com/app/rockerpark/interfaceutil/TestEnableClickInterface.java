package com.app.rockerpark.interfaceutil;

/**
 * Click callback that passes along the equipstaus value given by the caller.
 */
public interface TestEnableClickInterface {
    void onClick(int equipstaus);
}
