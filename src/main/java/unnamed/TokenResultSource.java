package unnamed;

/**
 * Where an integrity token request delivers its result.
 */
public class TokenResultSource {
}
