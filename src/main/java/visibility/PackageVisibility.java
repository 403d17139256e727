/*
 * Defines a visibility level named "package" that ranks above private visibilities and below every
 * other one. It displays as public with a package marker and normalizes to protected.
 */
package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PackageVisibility extends Visibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.Visibility
    public Integer compareTo(Visibility visibility) {
        if (this == visibility) {
            return 0;
        }
        // Any visibility that Visibilities reports as private ranks lower, so the result is 1.
        if (Visibilities.INSTANCE.isPrivate(visibility)) {
            return 1;
        }
        // The check above is by identity, so another separately constructed PackageVisibility also
        // lands here and returns -1.
        return -1;
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.Visibility
    public String getInternalDisplayName() {
        return "public/*package*/";
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.Visibility
    public Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
