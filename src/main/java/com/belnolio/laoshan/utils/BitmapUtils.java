/*
 * Holds four shared map marker icons loaded from app resources as Baidu map bitmap descriptors;
 * init fills the static fields and clear recycles them, so init must run before clear or any use
 * of the fields, which stay null until then.
 */
package com.belnolio.laoshan.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.belnolio.laoshan.R;

public class BitmapUtils {
    public static BitmapDescriptor bmArrowPoint = null;
    public static BitmapDescriptor bmStart = null;
    public static BitmapDescriptor bmEnd = null;
    public static BitmapDescriptor bmMiddle = null;

    public static void init() {
        bmArrowPoint = BitmapDescriptorFactory.fromResource(R.mipmap.icon_point);
        bmStart = BitmapDescriptorFactory.fromResource(R.drawable.start);
        bmMiddle = BitmapDescriptorFactory.fromResource(R.drawable.tu);
        bmEnd = BitmapDescriptorFactory.fromResource(R.drawable.end);

    }

    public static void clear() {
        // Each descriptor is recycled but its field keeps the reference, so init must run again
        // before the icons are used again.
        bmArrowPoint.recycle();
        bmStart.recycle();
        bmEnd.recycle();
        bmMiddle.recycle();
    }
}
