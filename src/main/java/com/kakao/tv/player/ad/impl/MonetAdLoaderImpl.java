/*
 * Connects an ad request, an ad manager, an ad player and an on-screen ad controller so that ads
 * can be fetched and played alongside content. The caller passes a MonetAdRequestImpl to
 * requestAds, which runs it. Its results go through onMonetAdRequestListener into the lazily
 * created MonetAdManagerImpl. The manager then drives the player and reads the context, controller
 * view and progress through onMonetAdManagerListener. Button clicks from the controller layout are
 * forwarded to the same manager, so getMonetAdManager should have run before ads are requested or
 * controls are used.
 */
package com.kakao.tv.player.ad.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.tv.player.ad.ContentsProgressProvider;
import com.kakao.tv.player.ad.MonetAdLoader;
import com.kakao.tv.player.ad.MonetAdManager;
import com.kakao.tv.player.ad.MonetAdManagerLoadedEvent;
import com.kakao.tv.player.ad.MonetAdPlayer;
import com.kakao.tv.player.ad.MonetAdRequest;
import com.kakao.tv.player.ad.MonetProgressUpdate;
import com.kakao.tv.player.ad.exception.MonetAdException;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.ad.model.VMapModel;
import com.kakao.tv.player.ad.model.VastModel;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;
import com.kakao.tv.player.network.request.RequestQueue2;

import java.util.Map;

public class MonetAdLoaderImpl implements MonetAdLoader, MonetAdManagerLoadedEvent {

  public Context context;
  public MonetAdPlayer monetAdPlayer;
  public MonetAdRequest monetAdRequest;
  public MonetAdManager monetAdManager;
  public MonetAdLoaderListener monetAdLoaderListener;
  public ContentsProgressProvider contentsProgressProvider;
  public MonetAdControllerLayout monetAdControllerLayout;
  public RequestQueue2 requestQueue;

  /**
   * Both listener fields below are assigned by field initializers, which run before this body, so
   * a listener that calls getMonetAdManager from onMonetAdManagerLoaded already gets a manager
   * wired to non-null listeners.
   */
  public MonetAdLoaderImpl(@NonNull Context context,
      MonetAdPlayer monetAdPlayer,
      MonetAdLoaderListener monetAdLoaderListener,
      ContentsProgressProvider contentsProgressProvider,
      @NonNull RequestQueue2 requestQueue) {
    this.context = context;
    this.monetAdLoaderListener = monetAdLoaderListener;
    this.contentsProgressProvider = contentsProgressProvider;
    this.monetAdPlayer = monetAdPlayer;
    this.requestQueue = requestQueue;

    if (this.monetAdLoaderListener != null) {
      this.monetAdLoaderListener.onMonetAdManagerLoaded(this);
    }
  }

  private void runLoader() {
    if (monetAdRequest != null) {
      monetAdRequest.runRequest();
    }
  }

  @Override public void addContentsProgressProvider(
      ContentsProgressProvider contentsProgressProvider) {
    this.contentsProgressProvider = contentsProgressProvider;
  }

  /**
   * Each callback casts monetAdManager to MonetAdManagerImpl and calls it directly, so the manager
   * must already exist from getMonetAdManager before the layout reports any click or queries
   * state.
   */
  @Override public void addMonetAdControllerLayout(MonetAdControllerLayout controllerLayout) {
    this.monetAdControllerLayout = controllerLayout;
    if (this.monetAdControllerLayout != null) {
      this.monetAdControllerLayout.setOnMonetAdControllerListener(
          new MonetAdControllerLayout.OnMonetAdControllerListener() {
            @Override public void onAdResumeButtonClick() {
              ((MonetAdManagerImpl) monetAdManager).resumeButtonClick();
            }

            @Override public void onAdPauseButtonClick() {
              ((MonetAdManagerImpl) monetAdManager).pauseButtonClick();
            }

            @Override public void onMoreButtonClick() {
              ((MonetAdManagerImpl) monetAdManager).moreButtonClickEvent();
            }

            @Override public void onSkipAdButtonClick() {
              ((MonetAdManagerImpl) monetAdManager).skipAdButtonClickEvent();
            }

            @Override public void onTextBannerClick() {
              ((MonetAdManagerImpl) monetAdManager).textBannerClickEvent();
            }

            @Override public String getAdSequence() {
              return ((MonetAdManagerImpl) monetAdManager).getAdSequence();
            }

            // The pod size the layout sees is the manager's ad count, for example 3 for a pod of
            // three ads shown as sequence "1/3" if getAdSequence formats it that way.
            @Override public int getAdPodSize() {
              return ((MonetAdManagerImpl) monetAdManager).getAdCount();
            }

            @Override public boolean isAdVideoPlaying() {
              return ((MonetAdManagerImpl) monetAdManager).isAdVideoPlaying();
            }

            @Override public int getAdType() {
              return ((MonetAdManagerImpl) monetAdManager).getAdType();
            }

            @Override public int getSkipTime() {
              return ((MonetAdManagerImpl) monetAdManager).getSkipTime();
            }

            @Override public TextBanner getTextBanner() {
              return ((MonetAdManagerImpl) monetAdManager).getTextBanner();
            }

            @Override public String getAdInfoUrl() {
              return ((MonetAdManagerImpl) monetAdManager).getAdInfoUrl();
            }

            @Override public String getAdvertiserInfo() {
              return ((MonetAdManagerImpl) monetAdManager).getAdvertiserInfo();
            }
          });
    }
  }

  @Override public void addMonetAdPlayer(MonetAdPlayer monetAdPlayer) {
    this.monetAdPlayer = monetAdPlayer;
  }

  /**
   * Creates the manager once and reuses it afterwards. It still re-registers the manager as the
   * player's callback on every call, so calling this after addMonetAdPlayer attaches a newly
   * supplied player.
   */
  @Override public MonetAdManager getMonetAdManager() {
    if (monetAdManager == null) {
      monetAdManager =
          new MonetAdManagerImpl(onMonetAdManagerListener, requestQueue, onMonetAdRequestListener);
    }
    if (monetAdPlayer != null) {
      monetAdPlayer.addMonetAdPlayerCallback(monetAdManager);
    }
    return monetAdManager;
  }

  /**
   * Listeners see onMonetAdManagerLoaded here as well as in the constructor, so they may receive
   * it more than once for the same loader.
   */
  @Override public void requestAds(@NonNull MonetAdRequest monetAdRequest) {

    if (monetAdLoaderListener != null) {
      monetAdLoaderListener.onMonetAdManagerLoaded(this);
    }

    // The request listener is attached before runLoader, so completion callbacks fired during or
    // after runRequest reach the manager.
    if (monetAdRequest instanceof MonetAdRequestImpl) {
      this.monetAdRequest = monetAdRequest;
      ((MonetAdRequestImpl) this.monetAdRequest).addOnMonetAdRequestListener(
          onMonetAdRequestListener);
      runLoader();
    } else {
      // Any MonetAdRequest other than MonetAdRequestImpl is rejected, because only that type
      // exposes addOnMonetAdRequestListener.
      throw new MonetAdException("MonetAdRequest not implement!");
    }
  }

  /**
   * Routes parsed request results into the manager: VMAP data keyed by string, single VAST models,
   * and errors.
   */
  public MonetAdRequestImpl.OnMonetAdRequestListener onMonetAdRequestListener =
      new MonetAdRequestImpl.OnMonetAdRequestListener() {
    @Override public void onRequestComplete(Map<String, VMapModel> vMapModel) {
      // If no manager has been created yet, the VMAP result is dropped rather than stored for
      // later.
      if (monetAdManager != null) {
        ((MonetAdManagerImpl) monetAdManager).bindVmapData(vMapModel);
      }
    }

    @Override public void onVastRequestComplete(VastModel vastModel) {
      ((MonetAdManagerImpl) monetAdManager).bindAdData(vastModel);
    }

    @Override public void onError() {
      monetAdManager.errorCallback();
    }
  };

  /**
   * The manager's only route back to the player, view, context and progress. Every player
   * operation it needs goes through these methods.
   */
  public MonetAdManagerImpl.OnMonetAdManagerListener onMonetAdManagerListener =
      new MonetAdManagerImpl.OnMonetAdManagerListener() {
    // Detaches the manager from the player without clearing monetAdPlayer, so a later
    // getMonetAdManager call registers the callback again.
    @Override public void destroyManager() {
      if (monetAdPlayer != null) {
        monetAdPlayer.removeMonetAdPlayerCallback();
      }
    }

    @Override public boolean isAdVideoPlaying() {
      return monetAdPlayer.isAdVideoPlaying();
    }

    // Play, pause and load fail fast with an explicit message when no player was supplied by the
    // constructor or addMonetAdPlayer.
    @Override public void onPlayAdVideo() {
      if (monetAdPlayer == null) {
        throw new NullPointerException("MonetAdPlayer must be not null!!");
      }
      monetAdPlayer.playAdVideo();
    }

    @Override public void onResumeAdVideo() {
      monetAdPlayer.resumeAdVideo();
    }

    @Override public void onPauseAdVideo() {
      if (monetAdPlayer == null) {
        throw new NullPointerException("MonetAdPlayer must be not null!!");
      }
      monetAdPlayer.pauseAdVideo();
    }

    @Override public void onLoadAdVideoUrl(String url) {
      if (monetAdPlayer == null) {
        throw new NullPointerException("MonetAdPlayer must be not null!!");
      }
      monetAdPlayer.loadAdVideo(url);
    }

    // May return null until addMonetAdControllerLayout has been called.
    @Override public MonetAdControllerLayout getControllerView() {
      return monetAdControllerLayout;
    }

    @Override public Context getContext() {
      return context;
    }

    @Override public void skipAd() {
      monetAdPlayer.stopAdVideo();
    }

    // Both the ad progress and the content progress come from the same provider method, so the
    // manager receives identical MonetProgressUpdate values from either call.
    @Override public MonetProgressUpdate getMonetAdProgress() {
      return contentsProgressProvider.getMonetAdContentProgressUpdate();
    }

    @Override public MonetProgressUpdate getContentsProgress() {
      return contentsProgressProvider.getMonetAdContentProgressUpdate();
    }
  };
}
