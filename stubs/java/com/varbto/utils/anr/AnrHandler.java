// Stand-in for the ANR callback type of an ad SDK's native ANR module; app/anr/AnrHandlerHolder only holds one.
package com.varbto.utils.anr;

public interface AnrHandler {
}
