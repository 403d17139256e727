/*
 * Looks up the JVM field, method, constructor and type behind Kotlin reflection objects through
 * kotlin-reflect's internal implementation classes. Method and constructor lookups read the Member
 * of the implementation's caller and keep it only when it is of the wanted kind. Getter and setter
 * lookups reuse the method lookup on the accessor.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.reflect.TypesJVMKt;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;

public abstract class CallableReflection {

    /**
     * Null when asKPropertyImpl yields no implementation; otherwise it is whatever field the
     * implementation reports, which may itself be null.
     */
    public static final Field getJavaField(KProperty<?> property) {
        KPropertyImpl impl = UtilKt.asKPropertyImpl(property);
        if (impl != null) {
            return impl.getJavaField();
        }
        return null;
    }

    public static final Method getJavaMethod(KFunction<?> function) {
        // member behind the implementation's caller, if any
        KCallableImpl impl = UtilKt.asKCallableImpl(function);
        Caller<?> caller;
        Member member;
        if (impl != null && (caller = impl.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        // A caller whose member is a Constructor yields null here; getJavaConstructor returns that
        // same member instead.
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }


    public static final Constructor getJavaConstructor(KFunction<?> function) {
        // member behind the implementation's caller, if any
        KCallableImpl impl = UtilKt.asKCallableImpl(function);
        Caller<?> caller;
        Member member;
        if (impl != null && (caller = impl.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        if (member instanceof Constructor) {
            return (Constructor) member;
        }
        return null;
    }

    public static final Method getJavaGetter(KProperty<?> property) {
        return getJavaMethod(property.getGetter());
    }

    public static final Method getJavaSetter(KMutableProperty<?> property) {
        return getJavaMethod(property.getSetter());
    }

    /**
     * The cast to KTypeImpl is unconditional, so any other KType implementation throws
     * ClassCastException. When the implementation has no Java type, the public TypesJVMKt
     * conversion computes one.
     */
    public static final Type getJavaType(KType type) {
        Type javaType = ((KTypeImpl) type).getJavaType();
        if (javaType == null) {
            return TypesJVMKt.getJavaType(type);
        }
        return javaType;
    }

}
