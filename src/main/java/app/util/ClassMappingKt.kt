package app.util

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Thin wrapper so callers need not touch kotlin.jvm.internal.Reflection directly.
 */
fun kotlinClassOf(clazz: Class<*>): KClass<*> {
    return Reflection.getOrCreateKotlinClass(clazz)
}

/**
 * The cast to java.lang.annotation.Annotation gives access to annotationType(), which reports the
 * declared annotation interface.
 */
val Annotation.annotationKClass: KClass<*>
    get() = kotlinClassOf((this as java.lang.annotation.Annotation).annotationType())


/**
 * Maps a primitive to its boxed class, for example Int::class (int) to java.lang.Integer;
 * non-primitive classes come back unchanged.
 */
val KClass<*>.javaObjectType: Class<*>
    get() = (this as ClassBasedDeclarationContainer).jClass.run {
        if (!isPrimitive) this
        else when (name) {
            "int" -> Integer::class.java
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "long" -> java.lang.Long::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> this
        }
    }


val KClass<*>.javaClassOf: Class<*>
    get() = (this as ClassBasedDeclarationContainer).jClass


/**
 * Inverse of javaObjectType: java.lang.Integer gives int, a primitive gives itself, and any other
 * class, such as String, gives null.
 */
val KClass<*>.javaPrimitiveType: Class<*>?
    get() = (this as ClassBasedDeclarationContainer).jClass.run {
        if (isPrimitive) this
        else when (name) {
            "java.lang.Void" -> java.lang.Void.TYPE
            "java.lang.Byte" -> java.lang.Byte.TYPE
            "java.lang.Short" -> java.lang.Short.TYPE
            "java.lang.Integer" -> java.lang.Integer.TYPE
            "java.lang.Character" -> java.lang.Character.TYPE
            "java.lang.Float" -> java.lang.Float.TYPE
            "java.lang.Long" -> java.lang.Long.TYPE
            "java.lang.Double" -> java.lang.Double.TYPE
            "java.lang.Boolean" -> java.lang.Boolean.TYPE
            else -> null
        }
    }
