package androidx.databinding;

/** The app's binding-adapter component; the data-binding compiler generates it, and this app's adapters need none. */
public interface DataBindingComponent {
}
