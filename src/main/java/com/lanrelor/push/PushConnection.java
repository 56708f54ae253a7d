/*
 * Runs one TCP connection to the push server on Netty 3. The constructor builds a pipeline that
 * captures the channel, decodes frames, encodes packets and passes events to the caller's handler.
 * run() connects and then blocks until that channel closes, and sendPacket writes through the
 * captured channel. CoreService starts run() on its own thread and drops the instance on
 * reconnect, because the bootstrap's resources are released when run() returns.
 */
package com.lanrelor.push;

import android.os.Handler;

import com.lanrelor.push.network.LengthFieldBasedFrameDecoder;
import com.lanrelor.push.network.PacketEncoder;
import com.lanrelor.push.proto.Packet;
import com.lanrelor.push.utils.L;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * PushConnection 数据连接 Runnable <br>
 * 连接池: java.util.concurrent.Executors.newSingleThreadExecutor <br>
 * Bootstrap:管道工厂
 */
public class PushConnection implements Runnable {

	private ClientBootstrap bootstrap = null;
	private ChannelFactory channelFactory = null;
	ChannelFuture connectFuture = null;
	/**
	 * Volatile because it is set on a Netty I/O thread or the run() thread and read by the threads
	 * that call sendPacket.
	 */
	private volatile Channel channel = null;
	public Handler uiHandler = null;

	private String host = null;
	private int port = 0;
	private boolean connected = false;

	public PushConnection(String host, int port,
			final SimpleChannelHandler handler) {
		this.host = host;
		this.port = port;
		// One boss thread and one worker thread for each instance; both executors belong to this
		// bootstrap and are freed in the finally block of connect.
		channelFactory = new NioClientSocketChannelFactory(
				Executors.newSingleThreadExecutor(),
				Executors.newSingleThreadExecutor());
		bootstrap = new ClientBootstrap(channelFactory);
		// 连接超时选项
		bootstrap.setOption("connectTimeoutMillis", 20000);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {

			@Override
			public final ChannelPipeline getPipeline() throws Exception {
				ChannelPipeline pipeline = Channels.pipeline();
				// Keeps the channel before the handler hears of the connection, since the handler
				// sends the register packet at once, before connect() has its future back.
				pipeline.addLast("connected", new SimpleChannelUpstreamHandler() {
					@Override
					public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
						channel = e.getChannel();
						super.channelConnected(ctx, e);
					}
				});
				pipeline.addLast("decoder", new LengthFieldBasedFrameDecoder());
				pipeline.addLast("encoder", new PacketEncoder());
				// The same handler object is added to every pipeline this bootstrap builds.
				pipeline.addLast("handler", handler);
				return pipeline;
			}
		});
	}

	@Override
	public void run() {
		connected = connect();
	}

	private boolean connect() {
		boolean succ = false;
		try {
			// Connects only when no channel has been captured yet or the captured one is down.
			if (channel == null || channel != null && !channel.isConnected()) {
				if (host != null && port > 0) {
					connectFuture = bootstrap.connect(new InetSocketAddress(host,
							port), (SocketAddress) bootstrap
							.getOption("localAddress"));
					// Blocks until the attempt ends, which the connectTimeoutMillis option set
					// above bounds.
					channel = connectFuture.awaitUninterruptibly().getChannel();
					if (!connectFuture.isSuccess()) {
						connectFuture.getCause().printStackTrace();
						return succ;
					}
				}
			}
			// Holds this thread for the channel's whole life, so connect reports true only after
			// the server or reconnect closes the channel.
			connectFuture.getChannel().getCloseFuture().awaitUninterruptibly();
		} catch (Exception e) {
			e.printStackTrace();
			L.error("do connect failed. e: %s", e.toString());
			return succ;
		} finally {
			try {
				// Releasing external resources shuts down both executors, so this instance cannot
				// connect again after run() returns.
				if (bootstrap != null)
					bootstrap.releaseExternalResources();
			} catch (Exception e) {
			}
		}
		succ = true;
		return succ;
	}

	/**
	 * 发送包
	 */
	public final boolean sendPacket(Packet packet) {
		// Nothing is written until channelConnected has stored the channel.
		if (packet != null && channel != null) {
			channel.write(packet).addListener(new ChannelFutureListener() {

				@Override
				public final void operationComplete(
						ChannelFuture channelFuture) throws Exception {
					L.debug("push", "write status: %b",
							new Object[] { Boolean.valueOf(channelFuture
									.isSuccess()) });
				}
			});

			L.debug("packet#send ok");
			// True means the write was queued, not delivered; the listener above only logs the
			// outcome.
			return true;

		} else {
			L.warn("packet#send failed");
			return false;
		}
	}

}
