package com.app.rockerpark.interfaceutil;

/**
 * Click callback that passes along the position of the tapped tab.
 */
public interface TestEnableClickInterface {
    void onClick(int position);
}
