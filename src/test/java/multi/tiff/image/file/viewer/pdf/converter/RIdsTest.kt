/*
 * Checks every R field that the app or the cardview, recyclerview and graph libraries declare
 * against the resource table Robolectric loads. For each field whose name resolves to a resource
 * of its own type, the field's int id must map back to that same type and entry name. Fields with
 * no resource of that name are skipped. The count of checked fields must pass 150, so the test
 * cannot pass by matching nothing.
 */
package multi.tiff.image.file.viewer.pdf.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each committed R field that a resource backs names that resource in the compiled table. */
@RunWith(RobolectricTestRunner::class)
class RIdsTest {
    @Test
    fun committedIdsMatchTheCompiledResources() {
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        var backed = 0
        for (r in listOf(R::class.java, androidx.cardview.R::class.java, androidx.recyclerview.R::class.java,
                com.lordavan.graphlibs.R::class.java)) {
            // styleable holds attribute arrays and indices rather than resource ids, so it has no
            // type to compare.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (field in type.fields) {
                    // styles are named with dots where the field has underscores
                    val name = listOf(field.name, field.name.replace('_', '.')).firstOrNull {
                        // getIdentifier returns 0 when there is no such resource, and the continue
                        // then skips the field.
                        res.getIdentifier(it, type.simpleName, app.packageName) != 0
                    } ?: continue
                    // The fields are static, so no instance is passed.
                    val id = field.getInt(null)
                    assertEquals("${type.simpleName}.${field.name}", type.simpleName, res.getResourceTypeName(id))
                    assertEquals("${type.simpleName}.${field.name}", name, res.getResourceEntryName(id))
                    backed++
                }
            }
        }
        assertTrue(backed > 150)
    }
}
