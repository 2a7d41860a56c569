// Stand-in for the androidx data-binding runtime (not served on Maven Central): the component marker.
package androidx.databinding;

public interface DataBindingComponent {
}
