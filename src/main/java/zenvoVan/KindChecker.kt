package zenvoVan

import kotlin.reflect.jvm.internal.impl.descriptors.LLL_2
import kotlin.reflect.jvm.internal.impl.load.java.I11li1_2
import kotlin.reflect.jvm.internal.impl.load.java.iIlLiL_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.llu4e28L1ii_2
import naming.ClassRef

/**
 * The marker check reports whether any annotation matches; knownKinds and defaultKind are
 * independent fixed values.
 */
object KindChecker {
    /** Returns true if one of the class annotations of [binaryClass] is the marker class id. */
    fun containsKind(binaryClass: llu4e28L1ii_2): Boolean {
        var result = false
        binaryClass.l丨Li1LL(object : llu4e28L1ii_2.I1I_2 {
            override fun I1I(classRef: ClassRef, source: LLL_2): llu4e28L1ii_2.IL1Iii_2? {
                // Any match sets result, and later annotations never reset it.
                if (classRef == iIlLiL_2.IL1Iii.IL1Iii()) {
                    result = true
                }
                return null
            }

            override fun IL1Iii() {
            }
        }, null)
        return result
    }

    /**
     * Collected into a LinkedHashSet, so iteration keeps the listed order and duplicates collapse.
     */
    val knownKinds: Set<ClassRef> = listOf(
        I11li1_2.IL1Iii,
        I11li1_2.ILL,
        I11li1_2.Ll丨1,
        I11li1_2.I丨L,
        I11li1_2.l丨Li1LL,
        I11li1_2.L丨1丨1丨I
    ).mapTo(LinkedHashSet()) { kind ->
        ClassRef.of(kind)
    }

    val defaultKind: ClassRef = ClassRef.of(I11li1_2.丨il)
}
