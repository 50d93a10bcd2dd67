package mvp;

/**
 * What a screen's presenter is to its view: the view is handed one (attachPresenter) and casts it
 * to its own presenter contract, which extends this type.
 */
public interface BasePresenter {
}
