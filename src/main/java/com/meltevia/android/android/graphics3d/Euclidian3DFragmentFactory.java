package com.meltevia.android.android.graphics3d;

import com.meltevia.android.android.fragment.euclidian.EuclidianFragment;
import com.meltevia.android.android.fragment.euclidian.builder.EuclidianFragmentBuilder;
import com.meltevia.android.android.fragment.factory.FragmentFactory;
import com.meltevia.android.android.platform.PlatformServices;

/**
 * The graphics fragment of an app whose configuration has 3D graphics: the one the platform's
 * services make. Without those services there are no 3D graphics, and the plane's are used.
 */
public enum Euclidian3DFragmentFactory implements FragmentFactory {
    INSTANCE;

    @Override
    public EuclidianFragment create() {
        // The instance is read once, so the null check and the call use the same services object.
        PlatformServices services = PlatformServices.instance;
        if (services != null && services.getFragmentService() != null) {
            return services.getFragmentService().create();
        }
        // With no platform services, or no fragment service, the plane's graphics fragment is
        // built.
        return new EuclidianFragmentBuilder().build();
    }
}
