// Small stand-in for the old data-binding runtime: a compile-time placeholder only. The app's
// generated android.databinding.DataBindingComponent is the real one; this copy must stay empty.
package android.databinding;

public interface DataBindingComponent {
}
