/*
 * Holds a mutable contract field that starts as the shared ResultContracts default instance.
 */
package app.activityresult;

import app.contract.ResultContracts;

public final class ContractHolder {
    public ResultContracts.Contract defaultContract = ResultContracts.DefaultContract.INSTANCE;
}
