package app.util

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
// java.lang's boxes under other names: inside a KClass extension, "java.lang.X" reads as KClass.java.lang
import java.lang.Boolean as JBoolean
import java.lang.Byte as JByte
import java.lang.Double as JDouble
import java.lang.Float as JFloat
import java.lang.Long as JLong
import java.lang.Short as JShort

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
 * Maps a primitive to its boxed class, for example Int::class (int) to Integer;
 * non-primitive classes come back unchanged.
 */
val KClass<*>.javaObjectType: Class<*>
    get() = (this as ClassBasedDeclarationContainer).jClass.run {
        if (!isPrimitive) this
        else when (name) {
            "int" -> Integer::class.java
            "boolean" -> JBoolean::class.java
            "char" -> Character::class.java
            "byte" -> JByte::class.java
            "long" -> JLong::class.java
            "float" -> JFloat::class.java
            "short" -> JShort::class.java
            "double" -> JDouble::class.java
            "void" -> Void::class.java
            else -> this
        }
    }


val KClass<*>.javaClassOf: Class<*>
    get() = (this as ClassBasedDeclarationContainer).jClass


/**
 * Inverse of javaObjectType: Integer gives int, a primitive gives itself, and any other
 * class, such as String, gives null.
 */
val KClass<*>.javaPrimitiveType: Class<*>?
    get() = (this as ClassBasedDeclarationContainer).jClass.run {
        if (isPrimitive) this
        else when (name) {
            "java.lang.Void" -> Void.TYPE
            "java.lang.Byte" -> JByte.TYPE
            "java.lang.Short" -> JShort.TYPE
            "java.lang.Integer" -> Integer.TYPE
            "java.lang.Character" -> Character.TYPE
            "java.lang.Float" -> JFloat.TYPE
            "java.lang.Long" -> JLong.TYPE
            "java.lang.Double" -> JDouble.TYPE
            "java.lang.Boolean" -> JBoolean.TYPE
            else -> null
        }
    }
