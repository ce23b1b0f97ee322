package ja;

/** Material's dropdown end icon delegate: u toggles the dropdown. */
public interface k_2 {
    void u();
}
