/*
 * Lists every generated binding class in the compiled databinding folder and inflates each one,
 * collecting failures as "Class: cause" strings. View bindings go through their static inflate,
 * and every public View field must be non-null. Data binding Impl classes get their layout by a
 * name derived from the base binding class; the root's tag must name the resource folder and
 * layout, and the Impl is constructed over that root. The land and sw768dp-land runs use
 * Robolectric qualifiers so those folders' layouts are inflated. Each test compares its failure
 * list with an empty list, so one run reports every broken binding. Bindings that need
 * DataBinderMapperImpl are skipped when that class is not on the classpath.
 */
package gb.cydatra.pro.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import gb.cydatra.pro.R
import gb.cydatra.pro.model.CatalogFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Each binding of the build inflates its layout and finds there every view it looks up. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Themed with Theme_App so that theme attributes in the layouts resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))

    // Included layouts and the views that inflate data bindings go through the app's binder
    // mapper; while it is out of the build, only what works without it is checked.
    private val mapper = runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess

    /**
     * Reads class names straight from target/classes and drops nested and synthetic classes, whose
     * names hold '$'. Sorting keeps the failure list in a stable order; `!!` fails the test if the
     * folder is absent.
     */
    private fun bindingClasses(): List<Class<*>> =
        File("target/classes/gb/cydatra/pro/databinding").list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName("gb.cydatra.pro.databinding." + it.removeSuffix(".class")) }

    @Test
    fun viewBindingsFindTheirViews() {
        // The barcode scanner's layout holds the camera preview, which needs a camera.
        val bindings = bindingClasses().filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
            .filter { it != CustomBarcodeScannerBinding::class.java }
        // null means the binding passed; any other entry names the class and its cause.
        val failed = bindings.mapNotNull { cls ->
            try {
                val binding = try {
                    // Ordinary layouts have a one-argument inflate. A merge layout has only the
                    // two-argument form, so NoSuchMethodException switches to it with a
                    // FrameLayout parent.
                    cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } catch (e: NoSuchMethodException) {
                    // A <merge> layout is inflated into the parent it is given.
                    cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java).invoke(null, inflater, android.widget.FrameLayout(inflater.context))
                } as ViewBinding
                // Any public field of a View type that stayed null fails, with the field's name as
                // the message.
                cls.fields.filter { View::class.java.isAssignableFrom(it.type) }.forEach { assertNotNull(it.name, it.get(binding)) }
                null
            } catch (e: Throwable) {
                // Walks the whole cause chain. A failure is ignored only when the mapper is
                // missing and some cause mentions it. Otherwise the reported cause is the one
                // inside reflection's wrapper, when there is one.
                if (!mapper && generateSequence(e) { it.cause }.any { "DataBinderMapperImpl" in it.toString() }) null
                else cls.simpleName + ": " + (e.cause ?: e)
            }
        }
        // Comparing with an empty list makes the failure message show every failing class at once.
        assertEquals(listOf<String>(), failed)
    }

    /**
     * In a landscape Impl, "Land" stands between "Binding" and "Impl", so FooBindingLandImpl
     * matches only the landscape pattern.
     */
    @Test
    fun dataBindingsMapTheirTaggedViews() = checkImpls("layout", Regex("[a-z0-9]BindingImpl"))

    @Test
    @Config(qualifiers = "land")
    fun landscapeDataBindingsMapTheirTaggedViews() = checkImpls("layout-land", Regex("BindingLandImpl"))

    @Test
    @Config(qualifiers = "sw768dp-land")
    fun tabletDataBindingsMapTheirTaggedViews() = checkImpls("layout-sw768dp-land", Regex("BindingSw768dpLandImpl"))

    @Test
    fun autoOrderShowsTheFiltersOrderType() {
        // Inflates the auto order screen's data binding directly and binds a filter to it.
        val binding = FragmentAutoOrderBinding.inflate(inflater)
        // 14 is the variable id of filter, as ItemFilterBinding's setFilter notifies it.
        assertEquals(true, binding.setVariable(14, CatalogFilter.Builder().setOrderType(CatalogFilter.OrderType.NAME).build()))
        // Applies the bound filter at once instead of on the next frame.
        binding.executePendingBindings()
        val name = inflater.context.getString(R.string.order_type_name)
        assertEquals(name, binding.actionTextView.text.toString())
        // The order type's name must reach actionTextView and not request_support, so the binding
        // writes to one view only.
        assertNotEquals(name, binding.root.findViewById<TextView>(R.id.request_support).text.toString())
    }

    /**
     * Keeps the Impl classes whose simple names match the suffix pattern. When the mapper is
     * missing, it also drops any Impl whose static field of ViewDataBinding's nested
     * IncludedLayouts type is set, because that Impl includes other layouts. IncludedLayouts is
     * found by its simple name.
     */
    private fun checkImpls(folder: String, suffix: Regex) {
        // The scan screen's layouts hold the barcode scanner's camera preview too.
        val impls = bindingClasses().filter { suffix.containsMatchIn(it.simpleName) && it.simpleName.endsWith("Impl") }
            .filter { it.superclass != FragmentScanBarcodeBinding::class.java }.filter { cls ->
            mapper || cls.declaredFields.none { f ->
                f.type == ViewDataBinding::class.java.declaredClasses.first { it.simpleName == "IncludedLayouts" } &&
                    f.apply { isAccessible = true }.get(null) != null
            }
        }
        // The layout name is the base class name without "Binding", with "_" before each capital
        // that follows a lowercase letter or digit, all lowercased: FragmentAutoOrderBinding gives
        // fragment_auto_order.
        val failed = impls.mapNotNull { cls ->
            val base = cls.superclass
            // FenmeNia is the personal messages screen under another name.
            val name = if (base == FragmentFenmeNiaBinding::class.java) "fragment_personal_messages" else
                base.simpleName.removeSuffix("Binding").replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase()
            try {
                // A layout name that isn't in R.layout fails here with NoSuchFieldException, which
                // is reported like any other failure.
                val layout = R.layout::class.java.getField(name).getInt(null)
                val root = inflater.inflate(layout, null, false)
                // Data binding roots carry the tag "folder/name_0", so this also proves the
                // qualifiers picked that folder's variant.
                assertEquals("$folder/${name}_0", root.tag)
                // Builds the Impl through its constructor with a null component over the inflated
                // root, as a mapper would.
                val binding = cls.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root) as ViewDataBinding
                assertSame(root, binding.root)
                // Running the bindings once catches expressions that fail on an unbound, null
                // state.
                binding.executePendingBindings()
                null
            } catch (e: Throwable) {
                cls.simpleName + ": " + (e.cause ?: e)
            }
        }
        assertEquals(listOf<String>(), failed)
    }
}
