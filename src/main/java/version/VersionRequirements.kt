/*
 * Holds the version requirements read from a Kotlin metadata requirement table.
 */
package version

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements private constructor(private val requirements: List<ProtoBuf.VersionRequirement>) {
    companion object {

        val getEmpty: VersionRequirements = VersionRequirements(emptyList())

        fun create(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            // Tables with no entries share one empty instance.
            return if (table.requirementCount == 0) getEmpty else VersionRequirements(table.requirementList)
        }
    }

}
