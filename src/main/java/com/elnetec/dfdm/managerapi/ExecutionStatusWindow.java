/*
 * Shows a word-wrapped, always-scrollable text window that collects the bodies of active-process
 * messages as they arrive. The constructor lays out the window, sizes and centres it, and makes it
 * visible at once. New text arrives through the listener callback, which appends each message
 * body. Closing the window hides it, unregisters it from ManagerAPI so no further messages are
 * delivered, and then releases it.
 */
package com.elnetec.dfdm.managerapi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ExecutionStatusWindow extends JFrame implements ActiveProcessListener {
    private static final long serialVersionUID = 4553873176506638903L;

    private JTextArea messageArea = null;
    private JScrollPane messageScrollPane = null;

    public ExecutionStatusWindow() {
        super("Status Window");

        // Specify that we want to position our components in a North, South,
        // East, West, Center fashion
        getContentPane().setLayout(new BorderLayout());

        messageArea = new JTextArea(20, 40);
        messageArea.setFont(new Font("Serif", Font.PLAIN, 12));
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        messageArea.setBackground(Color.lightGray);

        messageScrollPane = new JScrollPane(messageArea);
        messageScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        messageScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        messageScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        getContentPane().add("Center", messageScrollPane);

        setBackground(Color.gray);
        setSize(350, 400);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();

        // The centring offsets are computed from the 350x400 size set above, clamped to the screen
        // so they never go negative; on a 300-pixel-high screen the height becomes 300 and the top
        // edge lands at y = 0. pack() later recomputes the size from the text area.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }

        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                setVisible(false);
                // The event source is this frame, which is the registered listener. Unregistering
                // it before dispose() stops ManagerAPI from appending to a released window.
                ManagerAPI.unregisterActiveProcessListener((ActiveProcessListener) e.getSource());
                dispose();
            }
        });

        pack();
        show();
    }

    @Override
    public void youGotNewActiveProcessMessage(ActiveProcessMessage theActiveProcessMessage) {
        // Only a default branch exists, so every message type is appended unchanged, with no
        // separator added between bodies.
        switch (theActiveProcessMessage.getMessageType()) {
            default:
                messageArea.append(theActiveProcessMessage.getMessageBody());
                break;
        }
    }
}
