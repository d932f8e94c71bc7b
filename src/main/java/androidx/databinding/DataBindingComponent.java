package androidx.databinding;

/** The component that data binding hands to its adapters; this app's adapters are all static. */
public interface DataBindingComponent {
}
