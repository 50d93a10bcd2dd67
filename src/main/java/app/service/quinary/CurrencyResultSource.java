/*
 * Public face of ResultFactory, so other packages can obtain a SuspendSource via createSource2.
 */
package app.service.quinary;

public interface CurrencyResultSource extends ResultFactory {
}
