package app.kotlintype;

import kotlin.reflect.jvm.internal.impl.descriptors.iIilII1_2;
import kotlin.reflect.jvm.internal.impl.types.L11u4e28u4e28u4e281_2;
import kotlin.reflect.jvm.internal.impl.types.checker.lu4e28Li1LL;

/**
 * A descriptor together with two types that can be compared by the type checker.
 */
public final class TypePair {

    public final iIilII1_2 classDescriptor;

    public final L11u4e28u4e28u4e281_2 firstType;

    public final L11u4e28u4e28u4e281_2 secondType;

    public TypePair(iIilII1_2 classDescriptor, L11u4e28u4e28u4e281_2 firstType, L11u4e28u4e28u4e281_2 secondType) {
        // Each argument is checked with getClass, so a null one throws NullPointerException before
        // any field is set.
        classDescriptor.getClass();
        firstType.getClass();
        secondType.getClass();
        this.classDescriptor = classDescriptor;
        this.firstType = firstType;
        this.secondType = secondType;
    }

    public final iIilII1_2 getClassDescriptor() {
        return this.classDescriptor;
    }

    public final L11u4e28u4e28u4e281_2 getFirstType() {
        return this.firstType;
    }

    public final L11u4e28u4e28u4e281_2 getSecondType() {
        return this.secondType;
    }

    /**
     * Compares only the two types; classDescriptor takes no part in the result.
     */
    public final boolean areTypesEqual() {
        return lu4e28Li1LL.IL1Iii.I丨L(this.firstType, this.secondType);
    }
}
