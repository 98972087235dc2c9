/*
 * Applies a channel's revenue data to the ad and donation switches of a broadcast setting dialog.
 * It first scans the partner list to learn whether the ad and donation partners are available. It
 * then walks the revenue settings, where the LIVE_PRE and DONATION entries take each switch's
 * checked state from the stored per-channel preference and enable it only when the revenue type
 * and partner agree. With no settings, both switches are turned off and both preferences are
 * stored as 0.
 */
package app.broadcast.setting.dialog;

import com.kakao.playball.domain.model.cast.biz.BizChannel;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenuePartner;
import com.kakao.playball.domain.model.cast.biz.ChannelRevenueSetting;
import com.kakao.playball.domain.model.cast.biz.Partner;
import com.kakao.playball.domain.model.cast.biz.Revenue;
import com.kakao.playball.domain.model.channel.Channel;

import app.databinding.ChannelSettingBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RevenueSettingConsumer implements io.reactivex.functions.Consumer<BizChannel> {
    private final BroadcastSettingDialog owner;
    private final Channel channel;

    public RevenueSettingConsumer(BroadcastSettingDialog owner, Channel channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void accept(BizChannel bizChannel) {
        // A null result changes nothing and leaves the switches as they were.
        if (bizChannel != null) {
            boolean isAdPartnerAvailable = false;
            boolean isDonationPartnerAvailable = false;
            final List<ChannelRevenuePartner> channelRevenuePartners = bizChannel.getChannelRevenuePartnerList();
            if (channelRevenuePartners != null) {
                final Iterator<ChannelRevenuePartner> iterator = channelRevenuePartners.iterator();
                // The last partner of each revenue type decides its availability.
                while (iterator.hasNext()) {
                    final ChannelRevenuePartner revenuePartner = iterator.next();
                    final String revenueTypeId = revenuePartner.getRevenueTypeId();
                    // Each AD or DO entry overwrites its flag; e.g. AD available followed by AD
                    // with a null partner leaves isAdPartnerAvailable false. Other type IDs are
                    // skipped.
                    if (Objects.equals(revenueTypeId, "AD")) {
                        boolean available = false;
                        // A missing partner, or any status other than AVAILABLE, counts as
                        // unavailable.
                        if (revenuePartner.getPartner() != null) {
                            final Partner partner = revenuePartner.getPartner();

                            if (java.util.Objects.equals(partner == null ? null : partner.getStatus(), "AVAILABLE")) {
                                available = true;
                            }
                        }

                        isAdPartnerAvailable = available;
                    } else {
                        if (Objects.equals(revenueTypeId, "DO")) {
                            boolean available = false;
                            if (revenuePartner.getPartner() != null) {
                                final Partner partner = revenuePartner.getPartner();

                                if (java.util.Objects.equals(partner == null ? null : partner.getStatus(), "AVAILABLE")) {
                                    available = true;
                                }
                            }

                            isDonationPartnerAvailable = available;
                        }
                    }
                }
            }

            final List<ChannelRevenueSetting> revenueSettings = bizChannel.getChannelRevenueSettingList();
            final ChannelSettingBinding binding = owner.binding;
            // Null and empty setting lists both take the reset branch below.
            if (revenueSettings != null && !revenueSettings.isEmpty()) {
                final Iterator<ChannelRevenueSetting> iter = revenueSettings.iterator();

                while (iter.hasNext()) {
                    final ChannelRevenueSetting setting = iter.next();
                    final Revenue revenue = setting.getRevenue();
                    // Settings without a revenue, or with a code other than LIVE_PRE or DONATION,
                    // leave the switches untouched.
                    if (revenue != null) {
                        final String code = revenue.getCode();
                        if (Objects.equals(code, "LIVE_PRE")) {
                            // Enabled needs both the matching type on the revenue and an available
                            // partner from the first scan; e.g. LIVE_PRE with type AD but no
                            // available AD partner stays disabled.
                            final boolean enabled = java.util.Objects.equals(revenue.getRevenueTypeId(), "AD") && isAdPartnerAvailable;
                            // Checked comes from the stored preference, apart from enabled, so a
                            // stored 1 checks even a disabled switch; the label's selected state
                            // follows enabled.
                            binding.switchEnableAd.setChecked(owner.getSettingPref().adSetting(channel.getId()).get().intValue() == 1);
                            binding.switchEnableAd.setEnabled(enabled);
                            binding.textEnableAd.setSelected(enabled);
                        } else if (Objects.equals(code, "DONATION")) {
                            // Same rule for donation, using the DO type, the donation partner flag
                            // and the donation preference.
                            final boolean enabled = java.util.Objects.equals(revenue.getRevenueTypeId(), "DO") && isDonationPartnerAvailable;
                            binding.switchEnableDonation.setChecked(owner.getSettingPref().donation(channel.getId()).get().intValue() == 1);
                            binding.switchEnableDonation.setEnabled(enabled);
                            binding.textEnableDonation.setSelected(enabled);
                        }
                    }
                }
            } else {
                // Resets both the switches and the stored values to 0, so later reads of the
                // preferences also see them off.
                binding.switchEnableAd.setChecked(false);
                owner.getSettingPref().adSetting(channel.getId()).set(0);
                binding.switchEnableDonation.setChecked(false);
                owner.getSettingPref().donation(channel.getId()).set(0);
            }

        }
    }
}
