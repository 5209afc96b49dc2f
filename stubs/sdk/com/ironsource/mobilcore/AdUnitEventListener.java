/*
 * Stand-in for the MobileCore ad SDK: told of an ad unit's events.
 */
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
    enum EVENT_TYPE { AD_UNIT_READY, AD_UNIT_NOT_READY }

    void onAdUnitEvent(MobileCore.AD_UNITS unit, EVENT_TYPE type);
}
