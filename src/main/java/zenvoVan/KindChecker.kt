/*
 * Reads a compiled Kotlin class's annotations through Kotlin reflection internals to test for one
 * specific annotation id. It also exposes a fixed, ordered set of known annotation ids and a
 * default id.
 */
package zenvoVan

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassRef

object KindChecker {
    /** Returns true if one of the class annotations of [binaryClass] is the marker class id. */
    fun containsKind(binaryClass: KotlinJvmBinaryClass): Boolean {
        // The visitor's callbacks run inside loadClassAnnotations, so this local flag holds the
        // answer once that call returns.
        var result = false
        binaryClass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitAnnotation(classRef: ClassRef, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                // The flag only ever goes from false to true, so one match among many annotations
                // is enough.
                if (classRef == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                    result = true
                }
                // Returning null skips the arguments of each annotation; only the class id is
                // compared.
                return null
            }

            override fun visitEnd() {
            }
        }, null)
        return result
    }

    /**
     * A LinkedHashSet keeps the listed order and drops duplicates. Each name becomes a top-level
     * class id.
     */
    val knownKinds: Set<ClassRef> = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) { kind ->
        ClassRef.topLevel(kind)
    }

    val defaultKind: ClassRef = ClassRef.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
