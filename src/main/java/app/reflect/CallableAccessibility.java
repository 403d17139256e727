/*
 * Reads and sets the Java reflection accessibility flag of every JVM object behind a Kotlin
 * callable, as found by CallableReflection: backing field, getter, setter, method, default-caller
 * member and constructor. Both methods dispatch on the callable's kind in the same order: mutable
 * property, then property, getter, setter, and finally any function. isAccessible answers true
 * only when every object that exists reports accessible, and an absent object counts as
 * accessible. setAccessible applies one flag to every object that exists. A callable of none of
 * these kinds raises UnsupportedOperationException.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;

public abstract class CallableAccessibility {

    /**
     * Example: a var has no field (null, so treated as accessible), an accessible getter and a
     * setter that is not accessible; it returns false at the setter check. A callable with no Java
     * objects at all returns true.
     */
    public static final boolean isAccessible(KCallable<?> callable) {
        // This test must come before the KProperty test. Every mutable property is also a
        // property, so the other order would skip the setter check.
        if (callable instanceof KMutableProperty) {
            KProperty property = (KProperty) callable;
            AccessibleObject field = CallableReflection.getJavaField(property);
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject getter = CallableReflection.getJavaGetter(property);
                if (getter != null ? getter.isAccessible() : true) {
                    AccessibleObject setter = CallableReflection.getJavaSetter((KMutableProperty) callable);
                    if (setter != null ? setter.isAccessible() : true) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (callable instanceof KProperty) {
            KProperty property = (KProperty) callable;
            AccessibleObject field = CallableReflection.getJavaField(property);
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject getter = CallableReflection.getJavaGetter(property);
                if (getter != null ? getter.isAccessible() : true) {
                    return true;
                }
            }
            return false;
        }
        // A getter is cast to KFunction, which Kotlin's Getter extends, so this branch and the
        // Setter branch must come before the general function branch. The owning property's field
        // is checked as well as the accessor method.
        if (callable instanceof KProperty.Getter) {
            AccessibleObject field = CallableReflection.getJavaField(((KProperty.Getter) callable).getProperty());
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject method = CallableReflection.getJavaMethod((KFunction) callable);
                if (method != null ? method.isAccessible() : true) {
                    return true;
                }
            }
            return false;
        }
        if (callable instanceof KMutableProperty.Setter) {
            AccessibleObject field = CallableReflection.getJavaField(((KMutableProperty.Setter) callable).getProperty());
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject method = CallableReflection.getJavaMethod((KFunction) callable);
                if (method != null ? method.isAccessible() : true) {
                    return true;
                }
            }
            return false;
        }
        // Anything that is not a property, accessor or function reaches here; the message names
        // the callable and its runtime class.
        if (!(callable instanceof KFunction)) {
            throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass())
                    + ")");
        }
        KFunction function = (KFunction) callable;
        AccessibleObject method = CallableReflection.getJavaMethod(function);
        // For a function, the Java method, the default caller's member and the constructor must
        // all pass. getJavaMethod and getJavaConstructor read the same caller member, so at most
        // one of them is non-null.
        if (method != null ? method.isAccessible() : true) {
            // member behind the implementation's default caller, if any
            KCallableImpl impl = UtilKt.asKCallableImpl(callable);
            AccessibleObject defaultCallerMember = null;
            Caller<?> caller;
            Member member;
            // A callable that is not a KCallableImpl, or that has no default caller, leaves member
            // null, which counts as accessible below.
            if (impl != null && (caller = impl.getDefaultCaller()) != null) {
                member = caller.getMember();
            } else {
                member = null;
            }
            // A Member that is not an AccessibleObject is ignored rather than cast.
            if (member instanceof AccessibleObject) {
                defaultCallerMember = (AccessibleObject) member;
            }
            if (defaultCallerMember != null ? defaultCallerMember.isAccessible() : true) {
                AccessibleObject constructor = CallableReflection.getJavaConstructor(function);
                if (constructor != null ? constructor.isAccessible() : true) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Touches the same kinds of objects that isAccessible inspects, in the same branch order, but
     * never reads their current state; absent objects are skipped.
     */
    public static final void setAccessible(KCallable<?> callable, boolean isAccessible) {
        // KMutableProperty is tested first for the same reason as in isAccessible: the KProperty
        // branch would leave the setter untouched.
        if (callable instanceof KMutableProperty) {
            AccessibleObject field = CallableReflection.getJavaField((KProperty)callable);
            if (field != null) {
                field.setAccessible(isAccessible);
            }

            AccessibleObject getter = CallableReflection.getJavaGetter((KProperty)callable);
            if (getter != null) {
                getter.setAccessible(isAccessible);
            }

            AccessibleObject setter = CallableReflection.getJavaSetter((KMutableProperty)callable);
            if (setter != null) {
                setter.setAccessible(isAccessible);
            }
        } else if (callable instanceof KProperty) {
            AccessibleObject field = CallableReflection.getJavaField((KProperty)callable);
            if (field != null) {
                field.setAccessible(isAccessible);
            }

            AccessibleObject getter = CallableReflection.getJavaGetter((KProperty)callable);
            if (getter != null) {
                getter.setAccessible(isAccessible);
            }
        } else if (callable instanceof KProperty.Getter) {
            AccessibleObject field = CallableReflection.getJavaField(((KProperty.Getter)callable).getProperty());
            if (field != null) {
                field.setAccessible(isAccessible);
            }

            AccessibleObject method = CallableReflection.getJavaMethod((KFunction)callable);
            if (method != null) {
                method.setAccessible(isAccessible);
            }
        } else if (callable instanceof KMutableProperty.Setter) {
            AccessibleObject field = CallableReflection.getJavaField(((KMutableProperty.Setter)callable).getProperty());
            if (field != null) {
                field.setAccessible(isAccessible);
            }

            AccessibleObject method = CallableReflection.getJavaMethod((KFunction)callable);
            if (method != null) {
                method.setAccessible(isAccessible);
            }
        } else {
            // Reached only for callables that are not properties or accessors; an unknown kind
            // fails before any flag has changed.
            if (!(callable instanceof KFunction)) {
                throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
            }

            AccessibleObject method = CallableReflection.getJavaMethod((KFunction)callable);
            if (method != null) {
                method.setAccessible(isAccessible);
            }

            // member behind the implementation's default caller, if any
            KCallableImpl impl = UtilKt.asKCallableImpl(callable);
            AccessibleObject defaultCallerMember = null;
            Caller<?> caller;
            Member member;
            if (impl != null && (caller = impl.getDefaultCaller()) != null) {
                member = caller.getMember();
            } else {
                member = null;
            }
            if (member instanceof AccessibleObject) {
                defaultCallerMember = (AccessibleObject) member;
            }
            // The default caller's member also gets the flag, since isAccessible requires it; a
            // member that is not an AccessibleObject stays untouched.
            if (defaultCallerMember != null) {
                defaultCallerMember.setAccessible(isAccessible);
            }

            AccessibleObject constructor = CallableReflection.getJavaConstructor((KFunction)callable);
            if (constructor != null) {
                constructor.setAccessible(isAccessible);
            }
        }

    }

}
