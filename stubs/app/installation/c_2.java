package app.installation;

/** Stand-in for Firebase installations (not served by any registry): PersistedInstallationEntry.RegistrationStatus. */
public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
