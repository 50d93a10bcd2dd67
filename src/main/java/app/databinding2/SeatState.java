package app.databinding2;

/**
 * The state of a mic seat that the seat bindings take as a variable (setSeatModel, setViewState,
 * setEvent) and hand on to the layouts they include; they read nothing from it.
 */
public class SeatState {
}
