/*
 * Facade: activity.ContractBase is androidx.activity.result.contract.ActivityResultContract (stand-in in
 * stubs/androidx/activity/result/contract).
 */
package activity

typealias ContractBase<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
