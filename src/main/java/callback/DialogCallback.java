package callback;

/**
 * What a dialog holds as its callback: an action (UiAction) or a choice handler
 * (StorageSettingsLauncher); each button casts it to the kind it needs.
 */
public interface DialogCallback {
}
