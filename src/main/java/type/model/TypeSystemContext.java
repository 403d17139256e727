/*
 * Declares the queries, conversions and builders that a type checker applies to the opaque markers
 * of this package, together with isEqualTypes from TypeEqualityChecker. Kotlin's reflection types
 * supply the supertypes policy, CaptureStatus and TypeVariance. The predicates answer yes/no
 * questions about types and constructors, the accessors return arguments, parameters, bounds and
 * supertypes, and the builders return new markers. Every List and Collection result is raw, so
 * callers must cast its elements themselves.
 */
package type.model;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeSystemContext extends TypeEqualityChecker {
    boolean isInlineClass(TypeConstructorMarker typeConstructorMarker);

    /**
     * Takes a type and a CaptureStatus and returns a KotlinTypeMarker; getCaptureStatus returns
     * the same CaptureStatus type for a CapturedTypeMarker.
     */
    KotlinTypeMarker captureType(KotlinTypeMarker kotlinTypeMarker, CaptureStatus captureStatus);

    List getTypeArguments(TypeMarker typeMarker);

    /**
     * asCapturedType, asFlexibleType, asCapturedTypeArgument and asTypeArgumentList each return a
     * subinterface of their argument's type.
     */
    CapturedTypeMarker asCapturedType(KotlinTypeMarker kotlinTypeMarker);

    /**
     * Returns a TypeCheckerState.SupertypesPolicy for a type.
     */
    TypeCheckerState.SupertypesPolicy getCheckerPolicy(KotlinTypeMarker kotlinTypeMarker);

    int getParameterCount(TypeConstructorMarker typeConstructorMarker);

    /**
     * Only this bound getter requires a FlexibleTypeMarker; getLowerBoundIfFlexible and
     * getUpperBoundIfFlexible accept any TypeMarker.
     */
    KotlinTypeMarker getLowerBound(FlexibleTypeMarker flexibleTypeMarker);

    boolean isErrorType(KotlinTypeMarker kotlinTypeMarker);

    CapturedTypeArgumentMarker asCapturedTypeArgument(TypeArgumentMarker typeArgumentMarker);

    boolean isProjectionNotNull(CapturedTypeMarker capturedTypeMarker);

    KotlinTypeMarker getLowerBoundIfFlexible(TypeMarker typeMarker);

    KotlinTypeMarker getUpperBoundOf(TypeArgumentMarker typeArgumentMarker);

    TypeProjectionMarker getTypeParameterClassifier(TypeMarker typeMarker);

    KotlinTypeMarker withNullability(KotlinTypeMarker kotlinTypeMarker, boolean b);

    /**
     * Returns a raw Collection, so the element type is not declared here.
     */
    Collection getSupertypesOf(TypeConstructorMarker typeConstructorMarker);

    boolean isStubType(CapturedTypeMarker capturedTypeMarker);

    KotlinTypeMarker getUpperBoundIfFlexible(TypeMarker typeMarker);

    List getTypesWithConstructor(KotlinTypeMarker kotlinTypeMarker, TypeConstructorMarker typeConstructorMarker);

    int getSubTypeCapturedTypeArgumentsCount(CaptureStatusMarker captureStatusMarker);

    boolean isCapturedStubType(KotlinTypeMarker kotlinTypeMarker);

    /**
     * The int-indexed accessors (getParameterAt, getArgumentAt, getArgumentOf and getArgument)
     * pair with the count methods getParameterCount, getArgumentCount and
     * getSubTypeCapturedTypeArgumentsCount.
     */
    TypeParameterMarker getParameterAt(TypeConstructorMarker typeConstructorMarker, int anInt);

    boolean isClassType(TypeMarker typeMarker);

    boolean isCommonConstructor(TypeConstructorMarker typeConstructorMarker);

    TypeArgumentListMarker asTypeArgumentList(TypeArgumentMarker typeArgumentMarker);

    /**
     * makeNullable, withNullability and withMarkedNullable return a new marker and take no state
     * beyond their arguments.
     */
    TypeMarker makeNullable(TypeMarker typeMarker);

    int getArgumentCount(TypeMarker typeMarker);

    boolean isCapturedTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    Collection possibleIntegerTypes(KotlinTypeMarker kotlinTypeMarker);

    boolean isMarkedNullable(TypeMarker typeMarker);

    boolean isStarProjectionType(TypeProjectionMarker typeProjectionMarker);

    boolean isSingleClassifierType(TypeMarker typeMarker);

    TypeVariance getVariance(TypeParameterMarker typeParameterMarker);

    boolean isAnyType(TypeMarker typeMarker);

    TypeProjectionMarker getProjection(TypeOwnerMarker typeOwnerMarker);

    boolean isCapturedType(TypeMarker typeMarker);

    List getParametersOf(TypeConstructorMarker typeConstructorMarker);

    boolean isRawType(KotlinTypeMarker kotlinTypeMarker);

    /**
     * Takes both the parameter and a constructor, so the answer can depend on the constructor as
     * well as on the parameter.
     */
    boolean hasRecursiveBounds(TypeParameterMarker typeParameterMarker, TypeConstructorMarker typeConstructorMarker);

    boolean areEqualTypeConstructors(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker typeConstructorMarker2);

    boolean isPrimitiveTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    TypeProjectionMarker getArgumentAt(KotlinTypeMarker kotlinTypeMarker, int anInt);

    KotlinTypeMarker unwrapCapturedType(KotlinTypeMarker kotlinTypeMarker);

    KotlinTypeMarker getRepresentativeTypeOf(TypeArgumentMarker typeArgumentMarker);

    /**
     * Takes a raw List of types and returns a single TypeMarker.
     */
    TypeMarker intersectTypes(List list);

    boolean isNothingType(TypeMarker typeMarker);

    TypeArgumentMarker asArgument(TypeMarker typeMarker);

    boolean isDefaultType(KotlinTypeMarker kotlinTypeMarker);

    FlexibleTypeMarker asFlexibleType(KotlinTypeMarker kotlinTypeMarker);

    TypeProjectionMarker getArgumentOf(TypeMarker typeMarker, int anInt);

    CaptureStatusMarker getCaptureStatusMarker(KotlinTypeMarker kotlinTypeMarker);

    boolean isIntersectionType(KotlinTypeMarker kotlinTypeMarker);

    TypeParameterMarker asTypeParameter(TypeConstructorMarker typeConstructorMarker);

    boolean isStubTypeForTypeVariablesInSubtyping(TypeMarker typeMarker);

    boolean isLocalType(TypeMarker typeMarker);

    TypeMarker withMarkedNullable(TypeMarker typeMarker, boolean b);

    TypeConstructorMarker typeConstructor(TypeMarker typeMarker);

    boolean isFinalClassConstructor(TypeConstructorMarker typeConstructorMarker);

    TypeVariance getProjectionVariance(TypeProjectionMarker typeProjectionMarker);

    TypeConstructorMarker getConstructor(KotlinTypeMarker kotlinTypeMarker);

    boolean isNullableType(TypeMarker typeMarker);

    boolean isDynamic(TypeMarker typeMarker);

    TypeMarker asTypeArgument(TypeProjectionMarker typeProjectionMarker);

    boolean isIntegerLiteralType(KotlinTypeMarker kotlinTypeMarker);

    TypeMarker getLowerTypeOf(CapturedTypeMarker capturedTypeMarker);

    boolean isPrimitiveType(KotlinTypeMarker kotlinTypeMarker);

    TypeProjectionMarker getArgument(CaptureStatusMarker captureStatusMarker, int anInt);

    boolean isAbstractClassConstructor(TypeConstructorMarker typeConstructorMarker);

    CaptureStatus getCaptureStatus(CapturedTypeMarker capturedTypeMarker);

    List getTypeParameterBounds(TypeParameterMarker typeParameterMarker);

    TypeOwnerMarker getCapturedConstructor(CapturedTypeMarker capturedTypeMarker);

    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    KotlinTypeMarker withoutRaw(TypeMarker typeMarker);
}
