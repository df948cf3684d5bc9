// Stand-in for the androidx.databinding runtime (not served): the component interface handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
