/*
 * Subclass of Baidu's OverlayOptions that declares no members of its own.
 */
package com.pelvirio.job91company.bmp;

import com.baidu.mapapi.map.OverlayOptions;

public class HXOverlay extends OverlayOptions {
    
}
