package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Iu4e28_2;
import kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2;

/**
 * Only the identical object compares as 0, so use INSTANCE rather than a new instance.
 */
public final class PackageVisibility extends iiIIiu4e2811_2 {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2
    public Integer IL1Iii(iiIIiu4e2811_2 visibility) {
        if (this == visibility) {
            return 0;
        }
        if (Iu4e28_2.IL1Iii.ILil(visibility)) {
            return 1;
        }
        return -1;
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2
    public String ILil() {
        return "public/*package*/";
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.iiIIiu4e2811_2
    public iiIIiu4e2811_2 I丨L() {
        return Iu4e28_2.Iu4e28iL_2.I1I;
    }
}
