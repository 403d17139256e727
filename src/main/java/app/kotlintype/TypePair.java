/*
 * Holds a class descriptor and two Kotlin types, none of which may be null, and compares the two
 * types with the default Kotlin type checker.
 */
package app.kotlintype;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

/**
 * A descriptor together with two types that can be compared by the type checker.
 */
public final class TypePair {

    public final ClassDescriptor classDescriptor;

    public final KotlinType firstType;

    public final KotlinType secondType;

    public TypePair(ClassDescriptor classDescriptor, KotlinType firstType, KotlinType secondType) {
        // Each getClass call is a null check, so any null argument throws NullPointerException
        // before any field is set.
        classDescriptor.getClass();
        firstType.getClass();
        secondType.getClass();
        this.classDescriptor = classDescriptor;
        this.firstType = firstType;
        this.secondType = secondType;
    }

    public final ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }

    public final KotlinType getFirstType() {
        return this.firstType;
    }

    public final KotlinType getSecondType() {
        return this.secondType;
    }

    public final boolean areTypesEqual() {
        // Uses KotlinTypeChecker.DEFAULT on the two types only; classDescriptor plays no part in
        // the comparison.
        return KotlinTypeChecker.DEFAULT.equalTypes(this.firstType, this.secondType);
    }
}
