package androidx.databinding;

/**
 * Holds instance binding adapters. The app's adapters are all static (top-level Kotlin
 * functions), so the component declares none.
 */
public interface DataBindingComponent {
}
