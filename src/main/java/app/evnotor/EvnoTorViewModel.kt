/*
 * Drives an audit review screen. It reads a target id and audit info from saved state, loads the
 * reason tree through the account when created, and lets the user select reasons and add or remove
 * attachments. User input arrives through handleAction, which updates the groups and attachments
 * state flows. uiState combines both flows into one AuditGroupState, which also decides whether
 * reject is enabled. Pass and reject each run as a CoroutineAction on the default dispatcher. Each
 * submits an AuditInfo through the account, then posts sticky event 4197 and emits a true flag. A
 * failed reason load emits a false flag instead.
 */
package app.evnotor

import action.ActionDefaults
import action.CoroutineAction
import action.LaunchPolicy
import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account4.AccountHolder
import logging.Logger
import app.model.proto.UrlMessage
import app.playback.Failure
import app.playback.Success
import app.report2.ReportSender
import app.strings.decodeString
import app.text.EventSender
import audit.AuditInfo
import audit.AuditReason
import audit.EmptyAudit
import audit.NetScene
import app.decoration.AuditResult
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach
import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo
import errors.sendErrorReport
import eventbus.EventBus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import analytics.AnalyticsTracker as TrackEvent
import unnamed.postStickyEvent

class EvnoTorViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null when saved state lacks this key, in which case both submit actions return before
     * calling fetchUsers.
     */
    val targetId = savedStateHandle.get<String>(decodeString("pmzicmh"))

    /**
     * Optional; when null, submissions fall back to the manual scene, an audit id of 0 and zero
     * timings.
     */
    val auditInfo = savedStateHandle.get<AdminEvnoTorInfo>(decodeString("eyhmxcmrjs"))

    /**
     * Two-level reason tree where top-level nodes are sections, children are sub-reasons and
     * enabled marks a selection; stays empty until the init load succeeds.
     */
    val groups = MutableStateFlow<List<AuditNode>>(emptyList())
    /**
     * Raw attachments in the order they were added.
     */
    val attachments = MutableStateFlow<List<ContentAttach>>(emptyList())

    val attachmentItems = attachments.map { attaches ->
        val attachmentItems = attaches.map {
            // An attachment without a uuid gets a fresh random key on every emission, so its key
            // differs each time the list is remapped.
            AuditScene.NamedScene(it.uuid ?: UUID.randomUUID().toString(), it.imgUrl ?: "")
        }
        // fewer than three attachments leave room for an empty slot
        if (attachmentItems.size < 3) {
            attachmentItems + AuditScene.IdleScene.IDLE
        } else {
            attachmentItems
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Reject is enabled when at least one section is enabled and every enabled section with
     * children has one enabled child; for example, an enabled section with children a and b gives
     * false until b is enabled. Upstream stays active only while collected, plus five seconds
     * after the last subscriber leaves.
     */
    val uiState = combine(groups, attachmentItems) { grouping, attached ->
        AuditGroupState(
            nodes = grouping,
            attachments = attached,
            // every checked section that has sub-items needs one of them checked
            isRejectButtonEnabled = grouping.filter { it.enabled }.let { group ->
                group.any { node -> node.enabled } && !group.any { n -> n.children.isNotEmpty() && !n.children.any { c -> c.enabled } }
            }
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), AuditGroupState(emptyList(), emptyList(), false))

    /**
     * Emitting with no active collector drops the flag, because this flow has no replay.
     */
    val events = MutableSharedFlow<Flags>()
    val eventFlow = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each listed item becomes an unselected section, and each of its subReason entries
            // becomes an unselected childless node; a missing reason yields an empty title and
            // label.
            when (val result = AccountHolder.account.value.fetchGroups()) {
                is Success -> {
                    groups.value = result.value.list.map { item ->
                        AuditNode(
                            children = item.subReason.map { sub ->
                                AuditNode(emptyList(), enabled = false, title = sub.reason, label = sub.showReason)
                            },
                            enabled = false,
                            title = item.reason?.reason ?: "",
                            label = item.reason?.showReason ?: ""
                        )
                    }
                    Logger.debug(decodeString("WytivEhqmrEyhmxZmi{Qship"), decodeString("pmwxEyhmxViewsr ") + result.value)
                }

                is Failure -> {
                    // A cancelled load emits no failure flag.
                    if (result.error is CancellationException) {
                        return@launch
                    }
                    events.emit(Flags.BoolFlag(false))
                    Logger.debug(decodeString("WytivEhqmrEyhmxZmi{Qship"), decodeString("pmwxEyhmxViewsr ") + result.error)
                }
            }
        }
    }

    val passAction = CoroutineAction(
        LaunchPolicy.IgnoreNew,
        Ref.ObjectRef(),
        viewModelScope + Dispatchers.Default,
        pass@{
            val showAuditPopAt = auditInfo?.showAuditPopAt ?: 0L
            // Elapsed milliseconds since the popup was shown; for example, shown at 1_000_000 with
            // now at 1_004_500 gives 4500, sent below as 4 seconds after integer division.
            val costTime = if (showAuditPopAt > 0L) {
                System.currentTimeMillis() - showAuditPopAt
            } else {
                0L
            }

            ReportSender.sendBareMessage(decodeString("rsri"))

            // Positional form of the AuditInfo built in reject, with no images and no reasons; the
            // response is not inspected.
            AccountHolder.account.value.fetchUsers<EmptyAudit>(
                AuditInfo(
                    targetId ?: return@pass,
                    AuditResult.AUDIT_RESULT_PASS,
                    null,
                    auditInfo?.scene?.toNetScene() ?: NetScene.AUDIT_SCENE_MANUAL,
                    auditInfo?.auditId ?: 0L,
                    showAuditPopAt / 1000L,
                    costTime / 1000L,
                    null
                ))

            // Same sticky event id as the reject path, posted after the request returns.
            EventBus.instance.postStickyEvent(4197, null)

            events.emit(Flags.BoolFlag(true))
        },
        lazy(ActionDefaults)
    )

    val rejectAction = CoroutineAction(
        LaunchPolicy.IgnoreNew,
        Ref.ObjectRef(),
        viewModelScope + Dispatchers.Default,
        reject@{
            // An enabled section with an enabled child contributes that child's label; an enabled
            // section without children, or with none enabled, contributes its own label; disabled
            // sections contribute nothing.
            val reasons = groups.value.mapNotNull {
                if (!it.enabled) return@mapNotNull null
                it.children.firstOrNull { n -> n.enabled } ?: it
            }.map { node ->
                AuditReason(node.label)
            }
            // Attachments without a url are left out of the request.
            val images = attachments.value.mapNotNull { it.url }.map { url ->
                UrlMessage(url)
            }

            val showAuditPopAt = auditInfo?.showAuditPopAt ?: 0L
            val costTime = if (showAuditPopAt > 0L) {
                System.currentTimeMillis() - showAuditPopAt
            } else {
                0L
            }

            // The analytics event is sent before the request, so it is recorded whether or not
            // submission succeeds.
            val event = TrackEvent(decodeString("vizmi{cteki"))
            EventSender.putParams(
                "x}ti",
                event,
                decodeString("wyfqmx"),
                "zmspexmsrcviewsr",
                reasons
                    .joinToString(decodeString("d")) { t ->
                        t.reason
                    }
            )
            AnalyticsTracker.send(event, false, 3)

            val resp = AccountHolder.account.value.fetchUsers<EmptyAudit>(
                AuditInfo(
                    targetId = targetId ?: return@reject,
                    auditResult = AuditResult.AUDIT_RESULT_REJECT,
                    images = images,
                    auditScene = auditInfo?.scene?.toNetScene() ?: NetScene.AUDIT_SCENE_MANUAL,
                    auditId = auditInfo?.auditId ?: 0L,
                    consumeTime = showAuditPopAt / 1000L,
                    finalConsumeTime = costTime / 1000L,
                    reasons = reasons
                )
            )
            // Only a Success posts the sticky event and emits true; sendErrorReport is called for
            // every response.
            if (resp is Success) {
                EventBus.instance.postStickyEvent(4197, null)
                events.emit(Flags.BoolFlag(true))
            }
            resp.sendErrorReport()
        },
        lazy(ActionDefaults)
    )

    fun handleAction(action: AuditAction) {
        when (action) {
            is AuditAction.AttachAction -> {
                attachments.update {
                    it + action.attachment
                }
            }
            AuditAction.CloseAction.CLOSE -> {
                rejectAction.invoke()
            }
            AuditAction.DismissAction.DISMISS -> {
                passAction.invoke()
            }
            is AuditAction.SectionAction -> {
                // When not pinned, the section equal to primary takes action.expanded as its
                // enabled state. When pinned, only the child equal to secondary in that section is
                // enabled and its siblings are cleared, which makes children single-choice.
                // Matching uses ==.
                groups.update { grouping ->
                    grouping.map { node -> // level1
                        node.copy(
                            enabled = if (!action.pinned && action.primary == node) action.expanded else node.enabled,
                            children = if (action.pinned && action.primary == node) {
                                node.children.map { child ->//level2
                                    child.copy(enabled = action.secondary == child)
                                }
                            } else {
                                node.children
                            }
                        )
                    }
                }
            }
            is AuditAction.UrlAction -> {
                // Removes every attachment whose uuid equals action.url.
                attachments.update { a ->
                    a.filter {
                        it.uuid != action.url
                    }
                }
            }
            else -> {}
        }
    }
}
