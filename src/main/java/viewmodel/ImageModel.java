package viewmodel;

/**
 * The data model that the gift panel bindings (BaseGiftBinding, GiftPanelBinding) take as their
 * dataModel variable and hand on to their image and label includes. The bindings read nothing of
 * it themselves.
 */
public class ImageModel {
}
