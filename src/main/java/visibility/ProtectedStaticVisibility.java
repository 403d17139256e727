package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Iu4e28_2;
import kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2;

public final class ProtectedStaticVisibility extends iiIIiu4e2811_2 {
    /**
     * The superclass receives true here but false in PackageVisibility. Both return the same I丨L
     * value.
     */
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    public ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2
    public String ILil() {
        return "protected/*protected static*/";
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2
    public iiIIiu4e2811_2 I丨L() {
        return Iu4e28_2.Iu4e28iL_2.I1I;
    }
}
