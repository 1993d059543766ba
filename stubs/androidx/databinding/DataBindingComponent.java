// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by the
// registry). The project declares no binding adapters that need instances, so it has no members.
package androidx.databinding;

/**
 * Handed through inflate/bind to the generated bindings; carries nothing here.
 */
public interface DataBindingComponent {
}
