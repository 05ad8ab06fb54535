package androidx.databinding;

/**
 * The app's binding component. The app's binding adapters are all static, so no component
 * instance is needed and this interface has no getters.
 */
public interface DataBindingComponent {
}
