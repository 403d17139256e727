package app.reflect;

import callable.KFunction;
import callable.KMutableProperty;
import callable.KProperty;
import callable.KType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kotlin.reflect.TypesJVMKt;
import kotlin.reflect.jvm.internal.I11L_2;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.calls.I1I_2;

public abstract class CallableReflection {

    /**
     * Null when the property has no recognised implementation or no backing field.
     */
    public static final Field getJavaField(KProperty<?> property) {
        KPropertyImpl impl = I11L_2.I丨L(property);
        if (impl != null) {
            return impl.I丨Ii();
        }
        return null;
    }

    /**
     * Null unless the caller's member is a Method. For example, a constructor-backed function
     * yields null here.
     */
    public static final Method getJavaMethod(KFunction<?> function) {
        // member behind the implementation's caller, if any
        KCallableImpl impl = I11L_2.ILil(function);
        I1I_2 caller;
        Member member;
        if (impl != null && (caller = impl.丨丨丨1丨()) != null) {
            member = caller.ILil();
        } else {
            member = null;
        }
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }


    /**
     * Mirrors getJavaMethod but keeps only Constructor members.
     */
    public static final Constructor getJavaConstructor(KFunction<?> function) {
        // member behind the implementation's caller, if any
        KCallableImpl impl = I11L_2.ILil(function);
        I1I_2 caller;
        Member member;
        if (impl != null && (caller = impl.丨丨丨1丨()) != null) {
            member = caller.ILil();
        } else {
            member = null;
        }
        if (member instanceof Constructor) {
            return (Constructor) member;
        }
        return null;
    }

    public static final Method getJavaGetter(KProperty<?> property) {
        // Null when the getter has no Method behind it.
        return getJavaMethod(property.getGetter());
    }

    public static final Method getJavaSetter(KMutableProperty<?> property) {
        return getJavaMethod(property.getSetter());
    }

    public static final Type getJavaType(KType type) {
        // The cast throws ClassCastException for KType implementations other than KTypeImpl.
        Type javaType = ((KTypeImpl) type).IL1Iii();
        if (javaType == null) {
            // Fallback used only when the implementation holds no Java type.
            return TypesJVMKt.l丨Li1LL(type);
        }
        return javaType;
    }

}
